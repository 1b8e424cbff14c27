#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# dependency:copy-dependencies has copied the AARs to target/aar/{main,test}.
#  1. unzips every AAR; puts classes.jar (+ libs/*.jar) of main AARs into
#     target/classes, of test-only AARs into target/test-classes
#  2. runs aapt over the app's res/ plus every main AAR's res/: writes R.java for the
#     app package and, via --extra-packages, for every AAR package, and the
#     compiled resource apk Robolectric loads (binary resources mode).
set -euo pipefail
BASEDIR="${1:?basedir}"
APP_PKG="${2:?app package}"
T="$BASEDIR/target"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

EXPLODED="$T/aar-exploded"
rm -rf "$EXPLODED"; mkdir -p "$EXPLODED" "$T/classes" "$T/test-classes"

unpack_jar() { # jar destdir ; without its META-INF/MANIFEST.MF
  (cd "$2" && jar xf "$1" && rm -rf META-INF/MANIFEST.MF)
}

RES_ARGS=()
EXTRA_PKGS=()
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  scope=$(basename "$(dirname "$aar")")
  if [ "$scope" = test ] && [ -e "$T/aar/main/$name.aar" ]; then continue; fi
  d="$EXPLODED/$name"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  if [ "$scope" = main ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unpack_jar "$j" "$dest"; done
  [ "$scope" = main ] || continue
  # resources: only main AARs; R classes for each AAR package whose R.txt is non-empty
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then EXTRA_PKGS+=("$pkg"); fi
done

GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
APK="$T/android/resources.ap_"
mkdir -p "$(dirname "$APK")"; rm -f "$APK"
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

EXTRA=$(IFS=:; echo "${EXTRA_PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$APK"
