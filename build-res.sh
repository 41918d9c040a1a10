#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries (.aar) that the
# dependency plugin copied to $1/aar, puts their classes on the class path, and lets aapt make
# R.java and the resources apk (the manifest and res/ of the app and of each library).
set -e
out=$1
cd "$(dirname "$0")"
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res=() packages=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  where=classes
  [ "$name" = monitor ] && where=test-classes
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/$where" -x 'META-INF/*' 2>/dev/null || true
  if [ "$name" != monitor ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$extra"
