#!/usr/bin/env bash
# Starts the app for a person: builds (if needed), starts the backend stand-in, launches the app under Robolectric
# from its manifest (App, then the launcher AppActivity), writes target/screenshots/AppActivity.png and prints the
# texts on the screen. The stand-in is stopped afterwards.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/server/start.sh
trap 'bash stubs/server/stop.sh' EXIT
mkdir -p target
if ! mvn -B -q -ntp test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false > target/start.log 2>&1; then
  tail -40 target/start.log; exit 1
fi
grep -aE '^(screenshot|text):' target/start.log
