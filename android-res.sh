#!/usr/bin/env bash
# Unpacks the AARs, runs Debian's aapt over the app's and the AARs' resources (R.java + resources.ap_)
# and writes Robolectric's test_config.properties. Called by the pom's antrun step.
set -euo pipefail
AAR_FILES="$1"; AAR_DIR="$2"; CLASSES="$3"; GEN="$4"; MANIFEST="$5"; APP_RES="$6"; APK="$7"; ASSETS="$8"; FRAMEWORK="$9"; shift 9
PKG="$1"; TESTCLASSES="$2"; TEST_AAR_FILES="$3"; EXTRA_PKGS="$4"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES" "$GEN" "$TESTCLASSES/com/android/tools"
rm -rf "$AAR_DIR"; mkdir -p "$AAR_DIR"
for f in "$AAR_FILES"/*.aar; do unzip -qo "$f" -d "$AAR_DIR/$(basename "$f" .aar)"; done
set --
PKGLIST="$EXTRA_PKGS"
for d in "$AAR_DIR"/*; do
  [ -d "$d" ] || continue
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects <id name="x"/> in values: rewrite to <item type="id" name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    set -- "$@" -S "$d/res"
    p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    PKGLIST="$PKGLIST:$p"
  fi
done
for f in "$TEST_AAR_FILES"/*.aar; do
  [ -f "$f" ] || continue
  t="$AAR_DIR/test-$(basename "$f" .aar)"; unzip -qo "$f" -d "$t"
  [ -f "$t/classes.jar" ] && unzip -qo "$t/classes.jar" -d "$TESTCLASSES"
done
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APP_RES" "$@" "${ASSET_ARGS[@]}" \
  --extra-packages "$PKGLIST" \
  -I "$FRAMEWORK" -J "$GEN" -F "$APK"
printf '%s\n' \
  "android_resource_apk=$APK" \
  "android_merged_manifest=$MANIFEST" \
  "android_merged_assets=$ASSETS" \
  "android_custom_package=$PKG" > "$TESTCLASSES/com/android/tools/test_config.properties"
