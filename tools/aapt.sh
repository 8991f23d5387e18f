#!/usr/bin/env bash
# Android resources with Debian's aapt: puts each unpacked AAR's classes on the class path
# (target/classes), makes com.taltazo.R, com.taltazo.architecture.R and every library's R from
# src/main/res and the AARs' res, and packs them into target/app.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
mkdir -p target/classes target/generated-sources/r target/assets
res=() pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}/
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  if [ -d "$d"res ]; then
    # Debian's aapt rejects three things that newer tools accept: a layout naming an id before it
    # is declared, an android: attribute redeclared with a format, and the <id> tag.
    find "$d"res -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    find "$d"res -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; s/(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d"res)
  fi
  [ -s "$d"R.txt ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.taltazo.architecture"
