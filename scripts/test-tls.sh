#!/usr/bin/env bash
# TLS material for the backend stand-in (stubs/server) and for the JVM that runs the app against it.
#   usage: scripts/test-tls.sh <dir>
# Writes, only when missing (delete them to renew):
#   <dir>/server.p12      PKCS12 key store (password changeit): RSA key + self-signed certificate,
#                         SAN = the app's four host names + 127.0.0.1 (the stand-in serves it)
#   <dir>/server.crt      that certificate, PEM (e.g. for curl --cacert)
#   <dir>/truststore.p12  PKCS12 trust store (password changeit) holding only that certificate
#                         (-Djavax.net.ssl.trustStore=... -Djavax.net.ssl.trustStorePassword=changeit)
# Rewrites on every run:
#   <dir>/hosts           hosts-file syntax, the names -> 127.0.0.1 (-Djdk.net.hosts.file=...)
set -euo pipefail
OUT=${1:?usage: $0 <dir>}
PASS=changeit
NAMES="app.city-one.example app.city-two.example app.medcenter.example api.medcenter.example"
mkdir -p "$OUT"
if [ ! -f "$OUT/server.p12" ] || [ ! -f "$OUT/truststore.p12" ] || [ ! -f "$OUT/server.crt" ]; then
  rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.crt"
  SAN=$(printf 'dns:%s,' $NAMES)ip:127.0.0.1
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=app.medcenter.example, O=backend stand-in" -ext "SAN=$SAN" \
    -storetype PKCS12 -keystore "$OUT/server.p12" -storepass "$PASS" -keypass "$PASS" 2>/dev/null
  keytool -exportcert -rfc -alias stub -keystore "$OUT/server.p12" -storepass "$PASS" \
    -file "$OUT/server.crt" 2>/dev/null
  keytool -importcert -noprompt -alias stub -file "$OUT/server.crt" \
    -storetype PKCS12 -keystore "$OUT/truststore.p12" -storepass "$PASS" 2>/dev/null
  echo "test-tls: new self-signed certificate for $NAMES 127.0.0.1 in $OUT"
fi
{
  echo "# written by scripts/test-tls.sh, for -Djdk.net.hosts.file (the JVM then resolves ONLY these names)"
  # this machine's own name too: InetAddress.getLocalHost() also looks only here
  echo "127.0.0.1 localhost $(hostname 2>/dev/null || echo localhost) $NAMES"
  echo "::1 localhost"
} > "$OUT/hosts"
