#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path and
# makes R (the app's and each library's) and the resource apk with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
rm -rf target/aar-unpacked target/r
mkdir -p target/aar-unpacked target/r target/classes target/test-classes
res=""
packages=""
for aar in target/aar/*/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    case "$aar" in
        target/aar/test/*) classes=target/test-classes ;;
        *) classes=target/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
    if [ "$classes" = target/classes ] && [ -d "$dir/res" ]; then
        # aapt 1 knows no <id name=.../> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r \
    --extra-packages "${packages#:}" -F target/resources.ap_
