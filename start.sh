#!/usr/bin/env bash
# Starts the program at http://localhost:8080/api/v1 in Jetty, with its stand-ins from stubs/:
# the ERP's database is H2 (in data/) loaded with stubs/winthor.sql. Ctrl-C stops it all.
set -e
cd "$(dirname "$0")"
trap 'kill $(jobs -p) 2>/dev/null' EXIT
mvn -B jetty:run-war -DskipTests -Djdbc.url="jdbc:h2:./data/winecommerce;INIT=RUNSCRIPT FROM 'stubs/winthor.sql'"
