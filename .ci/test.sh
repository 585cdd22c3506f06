#!/usr/bin/env bash
# Installs what is missing, starts the stand-in server of stubs/ on 127.0.0.1:8765, builds and runs
# every test (or, given maven arguments, runs those instead), then stops the server.
set -u
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null ||
   [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip || exit 1
fi
python3 stubs/server.py 8765 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do
  python3 -c "import socket; socket.create_connection(('127.0.0.1', 8765))" 2>/dev/null && break
  sleep 0.1
done
mvn -q "${@:-test}"
