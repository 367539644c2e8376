#!/bin/sh
# Unpacks the AAR dependencies into the class output and compiles the app's resources, with those
# of the AARs, with Debian's aapt into R classes and the resource package that Robolectric reads.
set -e
base=$1
target=$2
rm -rf "$target/aar"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=""
packages=""
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" \
    -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" $res -A "$base/src/main/assets" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$target/resources.ap_" "$base/src/main/AndroidManifest.xml" \
    > "$target/test-classes/com/android/tools/test_config.properties"
