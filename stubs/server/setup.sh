#!/bin/sh
# Stand-in for the shop server's network setup (the real hosts can't be had).
# Usage: stubs/server/setup.sh <target-dir>
# Writes <target-dir>/hosts (every host the app's URLs name -> 127.0.0.1, for -Djdk.net.hosts.file)
# and, if absent, <target-dir>/stub-server.jks (keytool, password changeit, alias stub, every host as SAN),
# used as the stand-in's keystore and as the client truststore.
set -e
TARGET="${1:?usage: setup.sh <target-dir>}"
HERE="$(cd "$(dirname "$0")" && pwd)"
SRC="$HERE/../../src/main/java"
mkdir -p "$TARGET"
HOSTS=$(grep -rhoE "https?://[A-Za-z0-9.-]+" "$SRC" | sed -E 's#https?://##' | sort -u)
[ -n "$HOSTS" ] || { echo "no hosts found under $SRC" >&2; exit 1; }
{ for h in $HOSTS; do echo "127.0.0.1 $h"; done; } > "$TARGET/hosts"
if [ ! -f "$TARGET/stub-server.jks" ]; then
    SAN=$(for h in $HOSTS; do printf 'DNS:%s,' "$h"; done)DNS:localhost,IP:127.0.0.1
    keytool -genkeypair -keystore "$TARGET/stub-server.jks" -storetype JKS -storepass changeit -keypass changeit \
        -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub-server" -ext "SAN=$SAN" >/dev/null 2>&1
fi
echo "hosts: $(echo $HOSTS | wc -w) -> $TARGET/hosts; keystore: $TARGET/stub-server.jks"
