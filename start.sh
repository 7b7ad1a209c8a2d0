#!/usr/bin/env bash
# Starts the program at http://localhost:8080/api/v1 in Jetty, with its stand-ins from stubs/:
# the ERP's database is H2 (in data/) loaded with stubs/winthor.sql, and the e-commerce store's API
# is stubs/loja.js at http://localhost:8081 serving stubs/loja.json (token "segredo"); the SMTP
# server is GreenMail standalone: SMTP on localhost:3025, mail read back by POP3 on localhost:3110.
# Ctrl-C stops it all.
set -e
cd "$(dirname "$0")"
trap 'kill $(jobs -p) 2>/dev/null' EXIT
node stubs/loja.js 8081 stubs/loja.json &
mvn -q -B dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=target
java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.pop3 -Dgreenmail.hostname=127.0.0.1 -Dgreenmail.auth.disabled \
	-Dgreenmail.api.port=8025 -jar target/greenmail-standalone-1.6.15.jar &
mvn -B jetty:run-war -DskipTests -Djdbc.url="jdbc:h2:./data/winecommerce;INIT=RUNSCRIPT FROM 'stubs/winthor.sql'"
