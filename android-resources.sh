#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs that Maven copied, puts their classes on the
# class paths, links all resources with Debian's aapt and writes Robolectric's test config.
set -euo pipefail
t=target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aar/all/*.aar; do
    name=$(basename "$aar" .aar) dir="$t/aar/x/$name"
    unzip -qo "$aar" -d "$dir"
    out="$t/classes"
    [ -e "$t/aar/app/$name.aar" ] || out="$t/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 (Android 10) reads neither <id name=".."/> nor android:lStar (API 31)
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        find "$dir/res" -name '*.xml' -exec sed -i -E '/android:lStar/d' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f --auto-add-overlay -m -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -F "$t/resources.ap_" -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# the app's own R.java is src/main/java/com/welralio/gameforluck/R.java
rm "$t/generated-sources/r/com/welralio/gameforluck/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.welralio.gameforluck
CONFIG
