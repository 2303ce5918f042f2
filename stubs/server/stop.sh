#!/usr/bin/env bash
# Replacement for the app's backend (a stand-in): stops the server and PostgreSQL that start.sh started.
cd "$(dirname "$0")"
DATA=${POCKETPAY_DATA:-$PWD/.data}
PGDATA=${POCKETPAY_PG:-/tmp/pocketpay-pg}
[ -f "$DATA/server.pid" ] && kill "$(cat "$DATA/server.pid")" 2>/dev/null; rm -f "$DATA/server.pid"
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
as_pg "${PG_BIN:-/usr/lib/postgresql/15/bin}/pg_ctl" -D "$PGDATA" -m fast stop >/dev/null 2>&1 || true
