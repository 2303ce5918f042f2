#!/usr/bin/env bash
# Replacement for the app's backend (a stand-in): starts PostgreSQL and Parse Server on 127.0.0.1 (idempotent).
set -euo pipefail
cd "$(dirname "$0")"
PG_BIN=${PG_BIN:-/usr/lib/postgresql/15/bin}
PGDATA=${POCKETPAY_PG:-/tmp/pocketpay-pg}
PGPORT=${PGPORT:-5433}
PORT=${PORT:-1337}
export POCKETPAY_DATA=${POCKETPAY_DATA:-$PWD/.data}
export DATABASE_URI="postgres://postgres@127.0.0.1:$PGPORT/pocketpay"
mkdir -p "$POCKETPAY_DATA"

as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
healthy() { node -e "fetch('http://127.0.0.1:$PORT/parse/health').then(r => process.exit(r.ok ? 0 : 1), () => process.exit(1))"; }

if [ ! -s "$PGDATA/PG_VERSION" ]; then
  mkdir -p "$PGDATA"
  [ "$(id -u)" = 0 ] && chown postgres:postgres "$PGDATA"
  chmod 700 "$PGDATA"
  as_pg "$PG_BIN/initdb" -D "$PGDATA" -U postgres --auth=trust -E UTF8 --locale=C >/dev/null
fi
if ! as_pg "$PG_BIN/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
  as_pg "$PG_BIN/pg_ctl" -D "$PGDATA" -l "$PGDATA/postgres.log" -w \
    -o "-p $PGPORT -c listen_addresses=127.0.0.1 -c unix_socket_directories=$PGDATA" start >/dev/null
fi
if ! as_pg "$PG_BIN/psql" -h 127.0.0.1 -p "$PGPORT" -U postgres -tAc "SELECT 1 FROM pg_database WHERE datname='pocketpay'" | grep -q 1; then
  as_pg "$PG_BIN/createdb" -h 127.0.0.1 -p "$PGPORT" -U postgres pocketpay
fi

[ -d node_modules ] || npm ci --no-audit --no-fund
if ! healthy; then
  (cd "$POCKETPAY_DATA" && exec nohup node "$OLDPWD/index.js" >> server.log 2>&1) &
  echo $! > "$POCKETPAY_DATA/server.pid"
  for _ in $(seq 1 60); do healthy && break; kill -0 "$(cat "$POCKETPAY_DATA/server.pid")" 2>/dev/null || break; sleep 1; done
  healthy || { tail -n 30 "$POCKETPAY_DATA/server.log"; echo "server did not start" >&2; exit 1; }
fi
echo "PocketPay local server: http://127.0.0.1:$PORT/parse (log: $POCKETPAY_DATA/server.log, PostgreSQL: 127.0.0.1:$PGPORT, data: $PGDATA)"
