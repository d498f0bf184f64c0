#!/usr/bin/env bash
# Does the Android build's part that Maven lacks: puts each AAR's classes on the class path
# (target/classes) and links the app's resources with the AARs' resources through Debian's aapt,
# writing R for the app and every library package, and the resource APK Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Nothing to do when no AAR, resource or manifest is newer than the last run's resource APK.
if [ -f "$T/resources.ap_" ] && [ -z "$(find pom.xml build src/main/res src/main/AndroidManifest.xml "$T/aar" -newer "$T/resources.ap_" 2>/dev/null | head -1)" ]; then
    exit 0
fi
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$(realpath "../../../$aar")")
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$T/classes" && jar xf "$(realpath "../../$j")")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt1 links against the API 29 framework: drop what it cannot read (attributes of
        # later APIs, aapt2-only tags).
        python3 build/aapt_compat.py "$dir/res"
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# Kotlin finds the libraries' top-level functions (koin-android's viewModel, androidContext, ...)
# through their META-INF/*.kotlin_module files: keep those, drop the rest.
find "$T/classes/META-INF" -type f ! -name "*.kotlin_module" -delete 2>/dev/null || true
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" --extra-packages "$extra" -F "$T/resources.ap_"
python3 build/aapt_compat.py --r "$T/generated-sources/r"
