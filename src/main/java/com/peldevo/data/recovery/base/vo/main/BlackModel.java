package com.peldevo.data.recovery.base.vo.main;

import java.util.List;

/**
 * Scan settings of one home button (id 1 to 6) from getCategory. Path entries match as
 * substrings of absolute paths; an empty exec_path_array scans all of external storage.
 * no_vip_scan_num caps how many files a non-member sees.
 */
public class BlackModel {
    private int id;
    private List<String> exec_path_array;
    private List<String> black_path_array;
    private List<String> file_ext_array;
    private int no_vip_scan_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getExec_path_array() {
        return exec_path_array;
    }

    public void setExec_path_array(List<String> exec_path_array) {
        this.exec_path_array = exec_path_array;
    }

    public List<String> getBlack_path_array() {
        return black_path_array;
    }

    public void setBlack_path_array(List<String> black_path_array) {
        this.black_path_array = black_path_array;
    }

    public List<String> getFile_ext_array() {
        return file_ext_array;
    }

    public void setFile_ext_array(List<String> file_ext_array) {
        this.file_ext_array = file_ext_array;
    }

    public int getNo_vip_scan_num() {
        return no_vip_scan_num;
    }

    public void setNo_vip_scan_num(int no_vip_scan_num) {
        this.no_vip_scan_num = no_vip_scan_num;
    }
}
