#!/usr/bin/env bash
# Starts the program: the backend stand-in on this machine and the app under Robolectric, logged in
# as the given user.  Usage: bash build/start.sh USER PASSWORD TYPE   (TYPE: ASE, ASP, Dealer, Retailer)
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/install.sh
mvn -B -q -Pstart test -Dstart.user="${1:-}" -Dstart.password="${2:-}" -Dstart.type="${3:-}"
