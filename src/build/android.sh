#!/bin/bash
# Called by maven-antrun-plugin in generate-sources. Resources: src/main/res and stubs/res.
#  1. unzips each AAR copied by maven-dependency-plugin into target/aar/<name>/
#  2. puts each AAR's classes.jar + libs/*.jar into target/classes (main AARs)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3. runs Debian's aapt (v1): R.java for the app and every library package
#     that has resources, plus the binary resource apk Robolectric loads.
# $1 = target dir, $2 = framework-res.apk
set -euo pipefail
T="$1"; FW="$2"
GEN="$T/generated-sources/r"
rm -rf "$T/aar" "$GEN"
mkdir -p "$GEN" "$T/aar" "$T/classes" "$T/test-classes"
res=(-S src/main/res -S stubs/res)
pkgs=()
for kind in main test; do
  out="$T/classes"; [ "$kind" = test ] && out="$T/test-classes"
  for f in "$T/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/aar/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'
    done
    if [ "$kind" = main ] && [ -d "$d/res" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$FW" -J "$GEN" --extra-packages "$extra" \
  -F "$T/resources.ap_"
