#!/usr/bin/env bash
# React Native's Java classes, not packaged: the npm package react-native@0.61.5 ships the release
# AAR; its classes.jar becomes target/rn/react-native-0.61.5.jar (javac reads target/rn as a module
# path, kotlinc and the tests under Robolectric get the jar on their class path). Skipped when the
# jar is already there.
set -euo pipefail
out="$1"; ver=0.61.5
jar="$out/rn/react-native-$ver.jar"
[ -f "$jar" ] && exit 0
npmdir="$out/rn-npm"; mkdir -p "$npmdir" "$out/rn"
tgz="$npmdir/react-native-$ver.tgz"
[ -f "$tgz" ] || (cd "$npmdir" && npm pack --silent "react-native@$ver" > /dev/null)
aar="package/android/com/facebook/react/react-native/$ver/react-native-$ver.aar"
tar -xzf "$tgz" -C "$npmdir" "$aar"
unzip -p "$npmdir/$aar" classes.jar > "$jar.tmp"
mv "$jar.tmp" "$jar"
