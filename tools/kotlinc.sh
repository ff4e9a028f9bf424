#!/usr/bin/env bash
# Compiles the staged Kotlin (with the Java beside it as source) using the embeddable 1.7.22
# compiler and the Kotlin Android Extensions plugin, then copies the classes to target/classes.
set -euo pipefail
base="$1"; out="$2"; cp="$3"
staged="$out/staged-src"
if [ -z "$(find "$staged" -name '*.kt' -print -quit)" ]; then exit 0; fi
rm -rf "$out/kotlin-classes"; mkdir -p "$out/kotlin-classes"
java -Xmx3g -cp "$out/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -classpath "$cp:$out/classes:$out/rn/react-native-0.61.5.jar" -d "$out/kotlin-classes" \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xnullability-annotations=@android.annotation:warn -Xskip-metadata-version-check \
  -Xplugin="$out/kotlinc-plugins/kotlin-android-extensions-1.7.22.jar" \
  -P plugin:org.jetbrains.kotlin.android:package=com.za.app.cab \
  -P plugin:org.jetbrains.kotlin.android:experimental=true \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res" \
  "$staged" "$out/generated-sources/r"
cp -r "$out/kotlin-classes/." "$out/classes/"
