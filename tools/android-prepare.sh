#!/bin/bash
# Build step run by maven-antrun-plugin in generate-sources (args: basedir, target dir).
# 1) unzips every AAR that maven-dependency-plugin copied to target/aar-files/ into target/aars/NAME/ and copies
#    the classes of its classes.jar and libs/*.jar into target/classes (Maven puts no AAR on a class path);
# 2) fixes up the library resources for aapt v1 (the AARs were made for aapt2);
# 3) compiles the app's resources together with every AAR's res/ using Debian's aapt against the API-29
#    framework-res.apk. Outputs:
#      target/generated-sources/aapt/**/R.java   R for the app package and every library package (same ids)
#      target/resources.ap_                      binary resource apk (resources.arsc, compiled xml, manifest)
#      target/generated-test-resources/aapt/com/android/tools/test_config.properties   read by Robolectric
set -euo pipefail
BASE=$1; TARGET=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/aapt
CFG=$TARGET/generated-test-resources/aapt/com/android/tools
CLASSES=$TARGET/classes
rm -rf "$GEN"; mkdir -p "$GEN" "$CFG" "$CLASSES" "$TARGET/aars"

unz() { # unz ZIP DIR
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}

for f in "$TARGET"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d="$TARGET/aars/$(basename "$f" .aar)"
  [ -d "$d" ] && [ ! "$f" -nt "$d" ] && continue
  rm -rf "$d"; unz "$f" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$CLASSES"; fi
  done
  rm -f "$CLASSES"/META-INF/MANIFEST.MF "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA
  if [ -d "$d/res" ]; then
    # aapt v1 fix-ups:
    #  - <id name="x"/> is aapt2-only: write <item type="id" name="x"/>
    #  - <attr format="..." name="android:x"/> in a declare-styleable: aapt v1 takes it as a second definition
    #    of the framework attribute ('Attribute "android:alpha" has already been defined'): drop the format
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g'
    #  - "@id/x" before the "@+id/x" that declares it (a forward reference) fails in aapt v1
    #    ('No resource found that matches the given name'): make every "@id/ an "@+id/ outside values
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
RES_ARGS=(-S "$BASE/src/main/res")       # first -S wins over the later ones
PKGS=()
for d in "$TARGET"/aars/*/; do
  m="$d/AndroidManifest.xml"; [ -f "$m" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "${d%/}/res"); fi
  # every library gets an R class (its classes.jar refers to <pkg>.R)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$TARGET/resources.ap_"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
echo "android-prepare: $(( ${#RES_ARGS[@]} / 2 )) res dirs; R for $APP_PKG and ${#PKGS[@]} library packages"
