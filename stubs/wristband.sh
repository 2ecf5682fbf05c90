#!/bin/bash
# Stand-in for the wristband, a device: a pseudo-terminal pair made with Debian's socat.
# One end is linked at the path the setting wristband.port names (default /tmp/wristband), the
# other beside it with ".device" added; what the program sends to the port is printed here.
# Usage: bash stubs/wristband.sh [port path]
port=${1:-/tmp/wristband}
if ! command -v socat >/dev/null; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q socat >&2
fi
socat pty,raw,echo=0,link="$port" pty,raw,echo=0,link="$port.device" &
trap 'kill $!' EXIT
for i in $(seq 1 50); do [ -e "$port.device" ] && break; sleep 0.1; done
echo "wristband listening on $port" >&2
cat "$port.device"
