#!/usr/bin/env bash
# Builds and starts the backend stand-in (stubs/server) in the background, from the project root:
#   classes .stub/classes, TLS files .stub/tls (scripts/test-tls.sh), log .stub/server.log, pid .stub/server.pid.
# A server left from an earlier run is stopped first. The script returns once the server answers over HTTPS.
set -euo pipefail
cd "$(dirname "$0")/../.."
REPO=${MAVEN_REPO:-$HOME/.m2/repository}
GSON=$REPO/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar
if [ ! -f "$GSON" ]; then
  mvn -q -ntp dependency:get -Dartifact=com.google.code.gson:gson:2.8.6 -Dmaven.repo.local="$REPO"
fi

stubs/server/stop.sh
if (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; then
  echo "stub server: 127.0.0.1:443 is still in use by another process; not starting" >&2
  exit 1
fi

rm -rf .stub/classes
mkdir -p .stub/classes
javac -encoding UTF-8 -cp "$GSON" -d .stub/classes stubs/server/src/stub/server/*.java
scripts/test-tls.sh .stub/tls

nohup java -Dfile.encoding=UTF-8 -Djava.awt.headless=true -cp ".stub/classes:$GSON" stub.server.StubServer \
  .stub/tls/server.p12 stubs/server/seed.json 443 </dev/null >.stub/server.log 2>&1 &
echo $! > .stub/server.pid

answers() {  # over HTTPS with the certificate when curl is here, else the server's own "listening" line
  if command -v curl >/dev/null 2>&1; then
    curl -sf -o /dev/null --max-time 2 --cacert .stub/tls/server.crt \
      --resolve app.medcenter.example:443:127.0.0.1 https://app.medcenter.example/api/settings
  else
    grep -q 'listening' .stub/server.log
  fi
}
for _ in $(seq 1 40); do
  if answers; then
    echo "stub server: running, pid $(cat .stub/server.pid), log .stub/server.log"
    exit 0
  fi
  kill -0 "$(cat .stub/server.pid)" 2>/dev/null || break
  sleep 0.5
done
echo "stub server: did not answer; see .stub/server.log:" >&2
tail -n 20 .stub/server.log >&2
stubs/server/stop.sh
exit 1
