#!/usr/bin/env bash
# The README's start: builds the app, then runs it under Robolectric, the Android host here, as a
# device's launcher would (com.lanlalix.engine.Start), reading commands from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
graphics=LEGACY
if [ "$(uname -m)" = x86_64 ]; then graphics=NATIVE; fi
java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=$graphics \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.lanlalix.engine.Start
