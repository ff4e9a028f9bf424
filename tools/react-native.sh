#!/usr/bin/env bash
# React Native's Java classes, not packaged: the npm package react-native@0.61.5 ships the release
# AAR; its classes.jar becomes target/rn/react-native-0.61.5.jar (javac reads target/rn as a module
# path, kotlinc and the tests under Robolectric get the jar on their class path). The download is
# skipped when the jar is already there. The stand-ins for its JNI-backed maps
# (stubs/react-native-jni) are then compiled over it into target/classes, which comes before the
# jar on the tests' class path.
set -euo pipefail
out="$1"; base="$2"; ver=0.61.5
jar="$out/rn/react-native-$ver.jar"
if [ ! -f "$jar" ]; then
  npmdir="$out/rn-npm"; mkdir -p "$npmdir" "$out/rn"
  tgz="$npmdir/react-native-$ver.tgz"
  [ -f "$tgz" ] || (cd "$npmdir" && npm pack --silent "react-native@$ver" > /dev/null)
  aar="package/android/com/facebook/react/react-native/$ver/react-native-$ver.aar"
  tar -xzf "$tgz" -C "$npmdir" "$aar"
  unzip -p "$npmdir/$aar" classes.jar > "$jar.tmp"
  mv "$jar.tmp" "$jar"
fi
mkdir -p "$out/classes"
javac --release 17 -nowarn -cp "$jar" -d "$out/classes" $(find "$base/stubs/react-native-jni" -name '*.java')
