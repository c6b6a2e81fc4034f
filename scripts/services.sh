#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB and Redis on localhost, then creates the database (`shopping`, or the
# name given; FRESH=1 drops it first), its user `shopping` and loads the schema. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -q
    apt-get install -y -q mariadb-server redis-server
fi

mariadb -e 'SELECT 1' >/dev/null 2>&1 || service mariadb start || (mysqld_safe >/dev/null 2>&1 &)
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --dir /tmp
for _ in $(seq 30); do mariadb -e 'SELECT 1' >/dev/null 2>&1 && redis-cli ping >/dev/null 2>&1 && break; sleep 1; done

db=${1:-shopping}
[ -n "${FRESH:-}" ] && mariadb -e "DROP DATABASE IF EXISTS $db"
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS $db DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'shopping'@'localhost' IDENTIFIED BY 'shopping';
GRANT ALL PRIVILEGES ON $db.* TO 'shopping'@'localhost';
SQL
mariadb "$db" < 003_dal/src/main/resources/db/schema.sql
