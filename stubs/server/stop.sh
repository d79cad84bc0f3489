#!/usr/bin/env bash
# Stops the backend stand-in started by stubs/server/start.sh (by its pid in .stub/server.pid).
set -euo pipefail
cd "$(dirname "$0")/../.."
PIDFILE=.stub/server.pid
[ -f "$PIDFILE" ] || exit 0
PID=$(cat "$PIDFILE")
# only if that pid is still our server (the pid may have been reused since)
if grep -qa 'stub.server.StubServer' "/proc/$PID/cmdline" 2>/dev/null; then
  kill "$PID" 2>/dev/null || true
  for _ in $(seq 1 20); do kill -0 "$PID" 2>/dev/null || break; sleep 0.25; done
  kill -9 "$PID" 2>/dev/null || true
  echo "stub server: stopped pid $PID"
fi
rm -f "$PIDFILE"
