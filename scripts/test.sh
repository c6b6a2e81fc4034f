#!/usr/bin/env bash
# Builds everything and runs every test against MariaDB (a fresh `shopping_test` database), Redis (databases 10 to 12,
# emptied first) and the stand-in program on localhost.
set -euo pipefail
cd "$(dirname "$0")/.."

FRESH=1 scripts/services.sh shopping_test
mvn -B -q install -DskipTests
java -jar stubs/outside-services/target/outside-services-*.jar > /tmp/outside-services.log 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null || true' EXIT
for _ in $(seq 60); do curl -s -o /dev/null localhost:9090 && break; sleep 1; done
export SPRING_DATASOURCE_URL=jdbc:mariadb://localhost:3306/shopping_test
export REDIS_DEFAULT_DATABASE=10 REDIS_RISK_DATABASE=11 REDIS_DATA_DATABASE=12
for n in 10 11 12; do redis-cli -n $n flushdb > /dev/null; done
mvn -B test
