#!/bin/bash
# Android part of the Maven build: unpacks the AAR dependencies that maven-dependency-plugin copied
# to target/aar, puts their classes into target/classes, generates R with Debian's aapt (for this
# app and for each AAR package) and packs the resource APK that Robolectric reads.
set -e
framework_res=$1
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res_dirs=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
    "${res_dirs[@]}" -A src/main/assets -I "$framework_res" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
