#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR, puts its classes into
# target/classes, makes R (final ids) and the resource apk with Debian's aapt, and writes
# the test_config.properties through which Robolectric reads them.
set -euo pipefail
TARGET=$1
BASEDIR=$(cd "$TARGET/.." && pwd)
UNPACKED="$TARGET/aar/unpacked"
rm -rf "$UNPACKED" "$TARGET/generated-sources/r"
mkdir -p "$UNPACKED" "$TARGET/classes" "$TARGET/generated-sources/r" "$TARGET/robolectric/com/android/tools"
RES_DIRS=(-S "$BASEDIR/src/main/res")
PACKAGES=()
for aar in "$TARGET"/aar/*.aar; do
    dir="$UNPACKED/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$TARGET/classes"
    done
    case "$aar" in *-28.0.0.aar) continue ;; esac   # Support Library classes only (BGABanner)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # Debian's aapt reads <item type="id"> but not the newer <id> tag
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        RES_DIRS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M "$BASEDIR/src/main/AndroidManifest.xml" "${RES_DIRS[@]}" \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A "$BASEDIR/src/main/assets" \
    -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_"
cat > "$TARGET/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_assets=$BASEDIR/src/main/assets
android_custom_package=com.example.guominyizhuapp
PROPS
