#!/usr/bin/env bash
# Build step run by the pom (antrun): unpacks the AARs that maven-dependency-plugin copied, puts
# their classes on the class paths (main ones into target/classes, test ones into
# target/aar-test-classes) and runs Debian's aapt over src/main/res and the AARs' res, writing
# com.garmenix.R, each library's R and the resource APK that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"
res=()
packages=()
for kind in main test; do
    for aar in "$target/aars/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        if [ "$kind" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ]; then continue; fi
        dir="$target/aar/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$dir"
        out="$target/classes"
        [ "$kind" = test ] && out="$target/aar-test-classes"
        if [ -f "$dir/classes.jar" ]; then
            unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
        fi
        if [ "$kind" = main ]; then
            if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
# The checked-in com/garmenix/Manifest.java is the app's Manifest class.
rm -f "$target/generated-sources/r/com/garmenix/Manifest.java"
