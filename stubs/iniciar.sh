#!/usr/bin/env bash
# The README's start: brings up the design server stand-in (stubs/ServidorDeProjeto.java) with the
# sample interface (stubs/exemplo), the modules stand-in (stubs/Modulos.java) and the phone
# stand-in (stubs/Phone.java), which plays the commands of the file given, or of standard input.
# SEM_SERVIDOR=1 leaves the design server out; MODULOS=HOST:PORT is where the app sends commands.
set -euo pipefail
cd "$(dirname "$0")/.."
MODULOS=${MODULOS:-127.0.0.1:8761}
pids=()
trap 'kill "${pids[@]}" 2>/dev/null || true' EXIT
if [ -z "${SEM_SERVIDOR:-}" ]; then
  java stubs/ServidorDeProjeto.java stubs/exemplo 127.0.0.1 127.0.0.1 & pids+=($!)
fi
java stubs/Modulos.java "${MODULOS##*:}" SALA0001 & pids+=($!)
MAVEN_OPTS="--add-opens=java.base/java.io=ALL-UNNAMED" mvn -B -q test -Dtest=Phone -DforkCount=0 \
  -Drobolectric.usePreinstrumentedJars=false -Delvatix.modulos="$MODULOS" -Dcomandos="${1:-}"
