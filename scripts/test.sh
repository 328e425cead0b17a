#!/usr/bin/env bash
# Builds and tests on a clean checkout: installs Debian's aapt and framework resources when missing, then Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip
fi
exec mvn -B test "$@"
