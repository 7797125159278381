#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR, puts its classes into
# target/classes, makes R (final ids) and the resource apk with Debian's aapt, and writes
# the test_config.properties through which Robolectric reads them.
set -euo pipefail
T=$1
B=$(cd "$T/.." && pwd)
X="$T/aar/x"
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/robolectric/com/android/tools"
S=(-S "$B/src/main/res")
P=()
for a in "$T"/aar/*.aar; do
    d="$X/$(basename "$a" .aar)"
    unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
    done
    case "$a" in *-28.0.0.aar) continue ;; esac   # Support Library classes only (BGABanner)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # Debian's aapt reads <item type="id"> but not the newer <id> tag
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        S+=(-S "$d/res")
        P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M "$B/src/main/AndroidManifest.xml" "${S[@]}" \
    --extra-packages "$(IFS=:; echo "${P[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A "$B/src/main/assets" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.example.guominyizhuapp
PROPS
