#!/usr/bin/env bash
# Compiles src/main/res + the res/ of every unpacked AAR with Debian's aapt (v1):
#   -> target/generated-sources/aapt/**/R.java  (app R + one R per library package)
#   -> target/resources.ap_                      (resource APK that Robolectric loads)
# (from the build recipe; adds the app's own R packages and its assets)
# Usage: aapt.sh <basedir> <build-dir> <test classpath (to find the android-all jar)>
# Expects the .aar files in <build-dir>/aar-files (maven-dependency-plugin copy-dependencies).
set -euo pipefail
BASE=$1; TARGET=$2; CP=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# 0) extract each .aar (classes.jar, libs/, res/, AndroidManifest.xml) into target/aars/<file-name>/
rm -rf "$TARGET/aars"; mkdir -p "$TARGET/aars"
IFS=: read -r -a ENTRIES <<< "$CP"
ANDROID_ALL=""
for f in "${ENTRIES[@]}"; do case "$f" in */android-all-*.jar) ANDROID_ALL=$f ;; esac; done
[ -n "$ANDROID_ALL" ] || { echo "org.robolectric:android-all jar not on the classpath" >&2; exit 1; }
for f in "$TARGET"/aar-files/*.aar; do
  d="$TARGET/aars/$(basename "$f" .aar)"; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qq -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]   # 11 = some pattern (libs/, res/) absent
  else (cd "$d" && jar xf "$f" classes.jar libs res AndroidManifest.xml); fi
done

WORK=$TARGET/aapt; GEN=$TARGET/generated-sources/aapt
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK/ext/res/values" "$WORK/libres" "$GEN"

# 1) framework-res.apk is API 29; libraries reference newer android: attrs (e.g. core>=1.7 uses
#    android:lStar, API 31). Build a tiny extension of package "android" (aapt -x) that declares every
#    android.R.attr of the android-all jar newer than API 29 at its real public id.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$WORK/ext/AndroidManifest.xml"
{
  echo '<resources>'
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' | awk '
    /public static final int/ { name=$5; v=$7; sub(";","",v); if (v+0 >= 16844295) {   # 0x01010607 = first id after API 29
        printf "  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", name, name, v } }'
  echo '</resources>'
} > "$WORK/ext/res/values/attrs.xml"
aapt package -f -x -M "$WORK/ext/AndroidManifest.xml" -S "$WORK/ext/res" -F "$WORK/android-ext.apk"

# 2) copy + sanitize each library's res/ for aapt v1 (written for aapt2):
#    <id name="x"/> -> <item type="id" name="x"/>;  no format= on android: attrs inside declare-styleable
RES_ARGS=(); PKGS=()
for d in "$TARGET"/aars/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$WORK/libres/$name"
    RES_ARGS+=(-S "$WORK/libres/$name")
  fi
done
find "$WORK/libres" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +

# 3) link: app res first (wins), then libraries; one R.java per library package and per R package
#    that the app's own code imports (--extra-packages)
PKGS+=(com.home.activity com.daltalin.gm com.daltalin.tool_gm com.common.withdraw com.garrilix.common
       com.garrilix.ad.msdk com.example.library_mvvm com.haoying.jllxx)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I "$FW" -I "$WORK/android-ext.apk" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$TARGET/resources.ap_" 2> >(grep -v 'ResourceType W' >&2)
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(du -k "$TARGET/resources.ap_" | cut -f1) KiB resource apk"
