#!/bin/bash
# Does what Android's build does with the AARs that Maven copied to target/aar:
# their classes go to target/classes, and aapt makes R for the app and each library
# and the resource APK that Robolectric loads (src/test/resources/com/android/tools).
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r
mkdir -p target/classes $out
res=() packages=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
    (cd target/classes && jar xf "../../$dir/classes.jar")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J $out -F target/resources.apk -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets --auto-add-overlay --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk
