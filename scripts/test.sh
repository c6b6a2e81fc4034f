#!/usr/bin/env bash
# Builds everything and runs every test against MariaDB, Redis and the stand-in program on localhost.
set -euo pipefail
cd "$(dirname "$0")/.."

scripts/services.sh
mvn -B -q install -DskipTests
java -jar stubs/outside-services/target/outside-services-*.jar > /tmp/outside-services.log 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null' EXIT
for _ in $(seq 60); do curl -s -o /dev/null localhost:9090 && break; sleep 1; done
mvn -B test
