#!/usr/bin/env python3
"""A small working replacement for the packages server, which can't be had here.

It serves a folder over HTTP on this machine's loopback: version.json in the shape the app's
PackagesVersions reads ({kd, orderAlert, register}, each {lastUpdate, url, version}) and the APK
files it names. A relative url in version.json is served resolved against this server's address,
so that it points at the APK file in the same folder.
Usage: packages_server.py [--port N] [--folder DIR]   (port 0 picks one; by default the folder
packages/ beside this file)
"""
import argparse, json, os, posixpath, sys
from functools import partial
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urljoin

parser = argparse.ArgumentParser()
parser.add_argument('--port', type=int, default=0)
parser.add_argument('--folder', default=os.path.join(os.path.dirname(__file__), 'packages'))
args = parser.parse_args()


class Handler(SimpleHTTPRequestHandler):
    def do_GET(self):
        if posixpath.basename(self.path.split('?')[0]) != 'version.json':
            return super().do_GET()
        path = self.translate_path(self.path)
        if not os.path.isfile(path):
            return self.send_error(404)
        with open(path) as f:
            versions = json.load(f)
        base = 'http://%s:%d%s' % (self.server.server_address[0], self.server.server_address[1], self.path)
        for version in versions.values():
            version['url'] = urljoin(base, version['url'])
        data = json.dumps(versions).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *values):
        print('%s %s' % (self.command, self.path), flush=True)


server = ThreadingHTTPServer(('127.0.0.1', args.port), partial(Handler, directory=args.folder))
print('packages stand-in listening on http://127.0.0.1:%d/' % server.server_address[1], flush=True)
try:
    server.serve_forever()
except KeyboardInterrupt:
    sys.exit(0)
