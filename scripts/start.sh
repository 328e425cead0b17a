#!/usr/bin/env bash
# Starts the app under Robolectric, the way Android would, against the stand-in server (stubs/server), and saves a
# screenshot of each screen it reaches under target/screens/. Installs Debian's aapt and framework resources when missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip
fi
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
ls target/screens
