#!/usr/bin/env bash
# Stages the sources that the build compiles: everything under src/main/java and stubs/,
# less the first-commit files named in left-out.list (one path a line, '#' comments).
set -euo pipefail
base="$1"; out="$2"
staged="$out/staged-src"
rm -rf "$staged"; mkdir -p "$staged"
cp -r "$base/src/main/java/." "$staged/"
if [ -d "$base/stubs" ]; then cp -r "$base/stubs/." "$staged/"; fi
find "$staged" -name '*.md' -delete
# React Native's own package: compiled over its jar by tools/react-native.sh
rm -rf "$staged/react-native-jni"
while IFS= read -r line || [ -n "$line" ]; do
  line="${line%%#*}"; line="$(echo "$line" | sed 's/[[:space:]]*$//')"
  [ -z "$line" ] && continue
  rel="${line#src/main/java/}"
  if [ ! -e "$staged/$rel" ]; then echo "left-out.list names a missing file: $line" >&2; exit 1; fi
  rm -f "$staged/$rel"
done < "$base/left-out.list"
