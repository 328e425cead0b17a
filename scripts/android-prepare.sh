#!/usr/bin/env bash
# Puts the AARs' classes on the class path (unpacked into target/classes, first one wins)
# and makes R for the app and for each AAR that has resources, with Debian's aapt.
# Usage: android-prepare.sh [GEN_DIR [APK]]  (defaults: target/generated-sources/r, target/resources.ap_)
set -euo pipefail
cd "$(dirname "$0")/.."
gen=${1:-target/generated-sources/r}
apk=${2:-target/resources.ap_}
aars=$(tr ':' '\n' < target/aars.txt)
work=target/aar
mkdir -p "$work" target/classes "$gen" target/tmp
res_args=(); pkgs=()
for aar in $aars; do
  name=$(basename "$aar" .aar)
  dir=$work/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qn "$jar" -d target/classes
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs+=("$pkg")
    # AndroidX resources clash with the support library's: their R still comes from the package list
    case "$pkg" in androidx.*) ;; *) res_args+=(-S "$dir/res") ;; esac
  fi
done
rm -rf target/classes/META-INF
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  --extra-packages "$extra" -J "$gen" -F "$apk"
