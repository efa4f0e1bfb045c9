/*
 * Loads the case list page by page for the Paging library. The first load asks for page 1 at the
 * requested size, and it saves the page size for later loads. Each later range is turned into a
 * page number from its start position and that saved size. Both paths post page and limit to the
 * caseList address and parse the JSON reply with Gson into a paged envelope. They hand rows to the
 * Paging callback only when the reply code is 1.
 */
package com.peldevo.data.recovery.base.page;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import java.util.Map;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.map.MapUtil;

import com.arialyy.frame.http.HttpUtil;
import com.peldevo.data.recovery.base.HttpAddr;
import com.peldevo.data.recovery.base.vo.AjaxJson;
import com.peldevo.data.recovery.base.vo.AjaxJsonPage;
import com.peldevo.data.recovery.base.vo.main.CaseModel;
import com.google.gson.Gson;

public class CaseDataSource extends PositionalDataSource<CaseModel> {
    /**
     * Needed by HttpUtil.getInstance in both fetch paths; the no-argument constructor leaves it
     * null.
     */
    private Context context;

    /**
     * Rows per page as the paging config gives it, taken from the initial load.
     */
    private int pageSize;

    public CaseDataSource(Context context) {
        this.context = context;
    }

    public CaseDataSource() {

    }

    //加载初始化数据：第一次进入app执行
    @Override
    public void loadInitial(@NonNull LoadInitialParams params, final @NonNull LoadInitialCallback<CaseModel> callback) {
        // Must be set before any loadRange call, because loadRange divides by it.
        pageSize = params.pageSize;
        // Example: a requestedLoadSize of 30 asks for page 1 with limit 30, rows 0–29. A later
        // range starting at 30 with pageSize 10 becomes page 4 with limit 10, rows 30–39. The page
        // arithmetic lines up as long as the initial size is a multiple of the page size.
        fetchItems("1", params.requestedLoadSize + "", callback);
    }


    //加载分页数据，上拉加载更多执行，分页加载数据
    @Override
    public void loadRange(@NonNull LoadRangeParams params, final @NonNull LoadRangeCallback<CaseModel> callback) {
        // Ranges start on a page boundary: the rows from startPosition are page
        // startPosition / pageSize + 1 of pageSize rows (the last one may hold fewer).
        fetchItems(params.startPosition / pageSize + 1 + "", pageSize + "", callback);
    }

    //加载初始化数据：第一次进入app执行
    void fetchItems(String page, String limit, final @NonNull LoadInitialCallback<CaseModel> callback) {
        final HttpUtil httpUtil = HttpUtil.getInstance(context);
        Map<Object, Object> params = MapUtil.builder()
                .put("page", page).put("limit", limit).build();

        httpUtil.post(HttpAddr.caseList.getAddr(), params, new HttpUtil.AbsResponse() {
            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                // The anonymous TypeReference keeps the full nested generic type, so the list in
                // the envelope holds CaseModel objects.
                AjaxJson<AjaxJsonPage<CaseModel>> ajaxJson = gson.fromJson(result,
                        new TypeReference<AjaxJson<AjaxJsonPage<CaseModel>>>() {
                        }.getType());
                if (ajaxJson.getCode() == 1) {
                    // The server page number minus one is given as the start position, so page 1
                    // gives position 0; count is passed as the total number of rows.
                    callback.onResult(ajaxJson.getData().getList(), ajaxJson.getData().getPage() - 1, ajaxJson.getData().getCount());
                }
            }
        });
    }

    //加载分页数据
    void fetchItems(String page, String limit, final @NonNull LoadRangeCallback<CaseModel> callback) {
        final HttpUtil httpUtil = HttpUtil.getInstance(context);
        Map<Object, Object> params = MapUtil.builder()
                .put("page", page).put("limit", limit).build();

        httpUtil.post(HttpAddr.caseList.getAddr(), params, new HttpUtil.AbsResponse() {
            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                AjaxJson<AjaxJsonPage<CaseModel>> ajaxJson = gson.fromJson(result,
                        new TypeReference<AjaxJson<AjaxJsonPage<CaseModel>>>() {
                        }.getType());
                if (ajaxJson.getCode() == 1) {
                    // Only the rows are passed here, because the position of a range comes from
                    // the request itself.
                    callback.onResult(ajaxJson.getData().getList());
                }
            }
        });
    }
}
