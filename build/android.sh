#!/usr/bin/env bash
# Android steps of the Maven build (called by pom.xml through maven-antrun-plugin).
#   android.sh unpack : unzip the AARs Maven copied to target/aar and target/aar-test
#   android.sh merge  : put their classes on the class path, run aapt (R.java and resources.ap_)
#                       and write Robolectric's test_config.properties
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack() {
  rm -rf $T/aar-x $T/aar-test-x
  for dir in aar aar-test; do
    for a in $T/$dir/*.aar; do
      [ -e "$a" ] || continue
      d=$T/$dir-x/$(basename "$a" .aar)
      mkdir -p "$d" && unzip -qo "$a" -d "$d"
      # aapt v1 does not know <id name="x"/>
      if [ -d "$d/res" ]; then
        { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
      fi
    done
  done
}

# unzip a jar's classes; exit code 11 only says there was no META-INF to leave out
unjar() { unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; }

merge() {
  mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
  local res=() pkgs=com.peldevo.data.recovery
  for d in $T/aar-x/*/; do
    # jiecao and picasso were rewritten to androidx names (classes-androidx.jar, made by jarjar)
    jar=$d/classes.jar; [ -f $d/classes-androidx.jar ] && jar=$d/classes-androidx.jar
    [ -f $jar ] && unjar $jar $T/classes
    for l in $d/libs/*.jar; do [ -f "$l" ] && unjar "$l" $T/classes; done
    [ -d $d/res ] && res+=(-S $d/res)
    if [ -s $d/R.txt ]; then
      pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    fi
  done
  for d in $T/aar-test-x/*/; do
    [ -f $d/classes.jar ] && unjar $d/classes.jar $T/test-classes
  done
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
    -S src/main/res "${res[@]}" --extra-packages "$pkgs" \
    -J $T/generated-sources/r -F $T/resources.ap_
  cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.peldevo.data.recovery
PROPS
}

"$@"
