# Stand-in for the app's REST backend (not available): the HTTP server program.
# Usage: python3 stubs/backend/server.py [--port 18089] [--seed stubs/backend/seed.json]
# Binds 127.0.0.1, loads core and every routes_*.py beside this file, loads the seed.
import argparse
import glob
import importlib
import os
import shutil
import signal
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)

import core  # noqa: E402


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def _handle(self):
        parts = urllib.parse.urlsplit(self.path)
        query = {}
        for k, v in urllib.parse.parse_qsl(parts.query, keep_blank_values=True):
            query.setdefault(k, v)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length > 0 else b""
        text = raw.decode("utf-8", "replace") if raw else ""
        path = urllib.parse.unquote(parts.path)
        try:
            status, ctype, body = core.dispatch(self.command, path, query, self.headers, text)
        except Exception as e:  # a fault in a route: report it, keep serving
            import traceback
            traceback.print_exc()
            status, ctype, body = core._json(500, {"Message": "Server error: %s" % e})
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_POST = do_PUT = do_DELETE = _handle

    def log_message(self, fmt, *args):
        if os.environ.get("BACKEND_LOG"):
            sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--port", type=int, default=18089)
    ap.add_argument("--seed", default=os.path.join(HERE, "seed.json"))
    args = ap.parse_args()
    for f in sorted(glob.glob(os.path.join(HERE, "routes_*.py"))):
        importlib.import_module(os.path.splitext(os.path.basename(f))[0])
    core.load_seed(args.seed)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    core.BASE_URL = "http://127.0.0.1:%d/" % server.server_address[1]

    def stop(signum, frame):
        raise SystemExit(0)
    signal.signal(signal.SIGTERM, stop)
    print("backend listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except (KeyboardInterrupt, SystemExit):
        pass
    finally:
        server.server_close()
        if core.FILES_DIR:
            shutil.rmtree(core.FILES_DIR, ignore_errors=True)


if __name__ == "__main__":
    main()
