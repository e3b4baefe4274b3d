#!/usr/bin/env bash
# The README's start: builds the app, starts the stand-in servers of stubs/ on loopback and points
# the app at them, then runs the app under Robolectric, the Android host here, as a device's
# launcher would (com.lanlalix.engine.Start), reading commands from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test < /dev/null
free_port() { python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])'; }
auth_port=$(free_port)
packages_port=$(free_port)
# The auth stand-in prints here each code it "sends" by e-mail.
python3 stubs/auth_server.py --port "$auth_port" < /dev/null &
auth=$!
python3 stubs/packages_server.py --port "$packages_port" < /dev/null &
trap 'kill $auth $! 2>/dev/null' EXIT
graphics=LEGACY
if [ "$(uname -m)" = x86_64 ]; then graphics=NATIVE; fi
java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.graphicsMode=$graphics \
  -Dauth.base.url="http://127.0.0.1:$auth_port/" -Dpackages.base.url="http://127.0.0.1:$packages_port/" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.lanlalix.engine.Start
