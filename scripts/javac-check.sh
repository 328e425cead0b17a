#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/*, R from the current resources) into a private
# folder and prints javac's errors, so that several people can check at once without Maven.
# Needs one `mvn generate-sources` first (target/classpath.txt, target/classes with the AARs).
# Usage: scripts/javac-check.sh [PATH-PREFIX...]   only errors in files under these prefixes (default: all)
set -uo pipefail
cd "$(dirname "$0")/.."
tmp=$(mktemp -d /tmp/javac-check.XXXXXX); trap 'rm -rf "$tmp"' EXIT
bash scripts/android-prepare.sh "$tmp/gen" "$tmp/res.ap_" > "$tmp/aapt.log" 2>&1 || { echo "aapt failed:"; cat "$tmp/aapt.log"; exit 1; }
find src/main/java "$tmp/gen" stubs -name '*.java' -not -path 'stubs/server/*' > "$tmp/files"
javac -nowarn -Xmaxerrs 100000 --release 8 -encoding UTF-8 -proc:none -d "$tmp/out" \
  -cp "target/classes:$(cat target/classpath.txt)" -sourcepath "$tmp/none" @"$tmp/files" > "$tmp/err" 2>&1
rc=$?
if [ $# -gt 0 ]; then
  pat=$(printf '%s\n' "$@" | sed 's/[.[\*^$]/\\&/g' | paste -sd'|' -)
  awk -v pat="^($pat)" '/^[^ ].*\.java:[0-9]+: (error|warning)/ {show = ($0 ~ pat)} show' "$tmp/err"
else cat "$tmp/err"; fi
grep -c ': error:' "$tmp/err" | sed 's/^/errors in the whole tree: /'
exit $rc
