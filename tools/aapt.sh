#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, resources for aapt), writes the merged manifest
# with <uses-sdk>, and runs Debian's aapt: R for the app and every AAR package with resources,
# and target/resources.ap_ (with assets) that Robolectric reads.
set -euo pipefail
base="$1"; out="$2"; fw="$3"; minsdk="$4"; targetsdk="$5"
mkdir -p "$out/classes" "$out/aar-classes" "$out/aars" "$out/generated-sources/r"
resargs=(); pkgs=()
for aar in "$out"/aar-files/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$out/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/aar-classes" -x 'META-INF/*' 2>/dev/null || true
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out/aar-classes" -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know aapt2's <id name=".."/> shorthand, nor a format on android: attrs.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( /|/)>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' {} +
    fi
    touch "$dir/.done"
  fi
  case "$name" in support-*|animated-vector-drawable-*) continue;; esac   # old support libs: classes only
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
cp -r "$out/aar-classes/." "$out/classes/"
# The manifest Robolectric and aapt read, with the SDK levels from the pom.
sed "s#<application#<uses-sdk android:minSdkVersion=\"$minsdk\" android:targetSdkVersion=\"$targetsdk\"/>\n    <application#" \
  "$base/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"
extra="$out/framework-extra.apk"
if [ ! -f "$extra" ]; then
  aapt package -f -x -M "$base/tools/framework-extra/AndroidManifest.xml" -S "$base/tools/framework-extra/res" -I "$fw" -F "$extra"
fi
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -f "$out/resources.ap_"; rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" -I "$fw" -I "$extra" \
  -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" 2>&1 | grep -v 'is beyond type entryCount' || true
test -f "$out/resources.ap_" && test -f "$out/generated-sources/r/com/za/app/cab/R.java"
