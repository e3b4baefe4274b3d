#!/usr/bin/env python3
"""A plain stand-in for the shop's auth server, a sign-in service that can't be had here.

It serves the three calls of the app's OspoonAuthApi on this machine's loopback:
  POST /otp {type, receiver}                        404 for an unknown receiver, else a fresh
                                                    one-time code, "sent" by printing it
  POST /validate-otp {receiver, otp}                401 unless otp is the code last sent to
                                                    receiver, else {merchantId, refreshToken, token}
  POST /refresh-token {merchantId, refreshToken}    401 for a refresh token it didn't issue,
                                                    else new tokens
Its log on standard output is the mailbox: one line a code sent or tokens issued.
Usage: auth_server.py [--port N] [--accounts FILE]   (port 0 picks one; FILE is JSON
[{"email": ..., "merchantId": ...}], by default accounts.json beside this file)
"""
import argparse, json, os, secrets, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

parser = argparse.ArgumentParser()
parser.add_argument('--port', type=int, default=0)
parser.add_argument('--accounts', default=os.path.join(os.path.dirname(__file__), 'accounts.json'))
args = parser.parse_args()

with open(args.accounts) as f:
    merchants = {a['email']: a['merchantId'] for a in json.load(f)}
codes = {}           # receiver -> code last sent
refresh_tokens = {}  # refresh token -> merchant id


def say(line):
    print(line, flush=True)


def issue(merchant_id):
    refresh_token = secrets.token_hex(16)
    refresh_tokens[refresh_token] = merchant_id
    tokens = {'merchantId': merchant_id, 'refreshToken': refresh_token, 'token': secrets.token_hex(16)}
    say('issued ' + json.dumps(tokens))
    return tokens


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        except ValueError:
            return self.answer(400, {'error': 'bad json'})
        if self.path == '/otp':
            receiver = body.get('receiver')
            if receiver not in merchants:
                return self.answer(404, {'error': 'account not found'})
            codes[receiver] = '%06d' % secrets.randbelow(10 ** 6)
            say('code for %s: %s' % (receiver, codes[receiver]))
            return self.answer(200, {})
        if self.path == '/validate-otp':
            receiver = body.get('receiver')
            if receiver not in codes or codes[receiver] != body.get('otp'):
                return self.answer(401, {'error': 'wrong code'})
            del codes[receiver]
            return self.answer(200, issue(merchants[receiver]))
        if self.path == '/refresh-token':
            merchant_id = refresh_tokens.pop(body.get('refreshToken'), None)
            if merchant_id is None or merchant_id != body.get('merchantId'):
                return self.answer(401, {'error': 'unknown refresh token'})
            return self.answer(200, issue(merchant_id))
        self.answer(404, {'error': 'no such call'})

    def answer(self, status, payload):
        data = json.dumps(payload).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, *_):
        pass


server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
say('auth stand-in listening on http://127.0.0.1:%d/' % server.server_address[1])
try:
    server.serve_forever()
except KeyboardInterrupt:
    sys.exit(0)
