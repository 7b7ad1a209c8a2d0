#!/usr/bin/env bash
# Starts the program at http://localhost:8080/api/v1 in Jetty, with its stand-ins from stubs/:
# the ERP's database is H2 (in data/) loaded with stubs/winthor.sql, and the e-commerce store's API
# is stubs/loja.js at http://localhost:8081 serving stubs/loja.json (token "segredo"). Ctrl-C stops it all.
set -e
cd "$(dirname "$0")"
trap 'kill $(jobs -p) 2>/dev/null' EXIT
node stubs/loja.js 8081 stubs/loja.json &
mvn -B jetty:run-war -DskipTests -Djdbc.url="jdbc:h2:./data/winecommerce;INIT=RUNSCRIPT FROM 'stubs/winthor.sql'"
