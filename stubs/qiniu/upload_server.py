#!/usr/bin/env python3
"""Stand-in for Qiniu's storage upload host and the bucket's download domain, which can't be had here.

It takes the two ways qiniu-java-sdk's UploadManager.put sends a file: the form upload (a
multipart POST to "/" with the fields token, key when one is given, and file) for files up to
4 MB, and the resumable upload v1 above that (POST /mkblk/<size> and /bput/<ctx>/<offset> with the
block's bytes, then POST /mkfile/<size>[/key/<base64 key>/...] with the blocks' ctx list, the
token in "Authorization: UpToken ..."). It stores the file under --dir and answers like Qiniu:
{"key": ..., "hash": ...}, the hash being Qiniu's etag of the file and the key, when the upload
names none, that hash. GET /<key> serves the stored file back, so the URL the app
builds (domain + "/" + key, domain pointing here) loads.

    python3 stubs/qiniu/upload_server.py --port 8090 --dir /tmp/qiniu
"""
import argparse
import base64
import hashlib
import json
import mimetypes
import os
import time
import uuid
import zlib
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

BLOCK = 4 * 1024 * 1024
blocks = {}  # ctx -> the bytes of a block received by mkblk/bput, until mkfile joins them


def etag(data):
    """Qiniu's hash: sha1 of the file, or of the sha1s of its 4 MB blocks, with a prefix byte."""
    blocks = [data[i:i + BLOCK] for i in range(0, len(data), BLOCK)] or [b""]
    if len(blocks) == 1:
        digest = b"\x16" + hashlib.sha1(blocks[0]).digest()
    else:
        digest = b"\x96" + hashlib.sha1(b"".join(hashlib.sha1(b).digest() for b in blocks)).digest()
    return base64.urlsafe_b64encode(digest).decode()


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body, content_type="application/json"):
        if isinstance(body, dict):
            body = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("X-Reqid", uuid.uuid4().hex)  # the SDK takes an answer without one as failed
        self.end_headers()
        self.wfile.write(body)

    def path_of(self, key):
        path = os.path.realpath(os.path.join(self.server.dir, key))
        return path if path.startswith(self.server.dir + os.sep) else None

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        parts = self.path.split("?")[0].strip("/").split("/")
        if parts[0] in ("mkblk", "bput", "mkfile"):
            return self.do_resumable(parts, raw)
        head = ("Content-Type: %s\r\n\r\n" % self.headers.get("Content-Type", "")).encode()
        message = BytesParser(policy=HTTP).parsebytes(head + raw)
        fields = {}
        if message.is_multipart():
            for part in message.iter_parts():
                fields[part.get_param("name", header="content-disposition")] = part.get_payload(decode=True)
        if not fields.get("token"):
            return self.answer(401, {"error": "token not specified"})
        if "file" not in fields:
            return self.answer(400, {"error": "file not specified"})
        self.store(fields["file"], fields["key"].decode() if "key" in fields else None)

    def do_resumable(self, parts, raw):
        if not self.headers.get("Authorization", "").startswith("UpToken "):
            return self.answer(401, {"error": "token not specified"})
        if parts[0] in ("mkblk", "bput"):
            data = blocks.pop(parts[1], b"") + raw if parts[0] == "bput" else raw
            ctx = uuid.uuid4().hex
            blocks[ctx] = data
            return self.answer(200, {"ctx": ctx, "checksum": hashlib.sha1(data).hexdigest(),
                                     "crc32": zlib.crc32(raw), "offset": len(data),
                                     "host": "http://%s:%d" % self.server.server_address,
                                     "expired_at": int(time.time()) + 86400})
        pairs = dict(zip(parts[2::2], parts[3::2]))
        data = b"".join(blocks.pop(ctx) for ctx in raw.decode().split(",") if ctx)
        if len(data) != int(parts[1]):
            return self.answer(400, {"error": "file size does not match the blocks"})
        self.store(data, base64.urlsafe_b64decode(pairs["key"]).decode() if "key" in pairs else None)

    def store(self, data, key):
        hash_ = etag(data)
        key = key if key is not None else hash_
        path = self.path_of(key)
        if path is None:
            return self.answer(400, {"error": "invalid key"})
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(data)
        self.answer(200, {"key": key, "hash": hash_})

    def do_GET(self):
        path = self.path_of(self.path.split("?")[0].lstrip("/"))
        if path is None or not os.path.isfile(path):
            return self.answer(404, {"error": "no such file or directory"})
        with open(path, "rb") as f:
            data = f.read()
        self.answer(200, data, mimetypes.guess_type(path)[0] or "application/octet-stream")


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--dir", default="/tmp/qiniu", help="folder the uploaded files are kept in")
    args = parser.parse_args()
    os.makedirs(args.dir, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.dir = os.path.realpath(args.dir)
    print("Qiniu upload stand-in on http://127.0.0.1:%d, files in %s" % (args.port, server.dir), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
