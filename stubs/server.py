"""Stand-in for the app's online services: the translation provider (the URL template in the
encrypted asset provider.txt) and the online word search (R.string.search_url). It translates word
by word between English and Hindi with the app's own bundled dictionary database; words it does
not know, and other languages, pass through unchanged.

    python3 stubs/server.py [port]      (default 8765, on 127.0.0.1)

GET /translate?from=en&to=hi&text=good+boy   -> plain UTF-8 text
GET /search?word=bo                          -> JSON [{"word": "boat"}, ...]
"""
import json
import os
import sqlite3
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATABASE = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets',
                        'englishhindidictionarydb.db')
# column searched and column answered, by source language
COLUMNS = {'en': ('eword', 'hword'), 'hi': ('hword', 'eword')}


def translate(db, text, source, target):
    if source == target or {source, target} != {'en', 'hi'}:
        return text
    find, give = COLUMNS[source]
    words = []
    for word in text.split():
        bare = word.strip('.,!?')
        row = db.execute(f'SELECT {give} FROM ehdictionary WHERE {find} = ? COLLATE NOCASE',
                         (bare,)).fetchone()
        words.append(word.replace(bare, row[0]) if row and bare else word)
    return ' '.join(words)


def search(db, prefix):
    rows = db.execute('SELECT eword FROM ehdictionary WHERE eword LIKE ? ORDER BY eword',
                      (prefix + '%',))
    return json.dumps([{'word': row[0]} for row in rows], ensure_ascii=False)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        with sqlite3.connect(f'file:{DATABASE}?mode=ro', uri=True) as db:
            if url.path == '/translate':
                body, kind = translate(db, query.get('text', ''), query.get('from', ''),
                                       query.get('to', '')), 'text/plain'
            elif url.path == '/search':
                body, kind = search(db, query.get('word', '')), 'application/json'
            else:
                self.send_error(404)
                return
        data = body.encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', kind + '; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
