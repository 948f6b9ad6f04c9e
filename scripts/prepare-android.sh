#!/usr/bin/env bash
# Build step (called by the pom in generate-sources): unpack the AARs Maven resolved, put their
# classes on the class path, and make R and resources.ap_ with Debian's aapt v1.
set -euo pipefail
T="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
UNP="$T/aar-unpacked"
CLASSES="$T/classes"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$UNP" "$CLASSES" "$T/generated-sources/r"

for aar in "$T"/aars/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$UNP/$name"
  # Classes always (target/classes may have been cleaned); the rest only once.
  if [ ! -d "$dir" ]; then unpack=1; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; else unpack=0; fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$CLASSES" -x 'META-INF/MANIFEST.MF'
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF'; done
  if [ "$unpack" = 1 ] && [ -d "$dir/res" ]; then
    # aapt v1 can't read some newer resource syntax.
    rm -rf "$dir"/res/*-v3[0-9]* 
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
      s/<id name=/<item type="id" name=/g;
      s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
      s/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;'
    find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  fi
done

RES_ARGS=(-S "$BASE/src/main/res")
PKGS="com.welbetia.library_common"
for dir in "$UNP"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    PKGS="$PKGS:$pkg"
  fi
done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$T/resources.ap_"

# aapt's javadoc makes each R.java ~2 MB; strip it so javac and kotlinc stay fast.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*\*.*?\*/}{}gs'
