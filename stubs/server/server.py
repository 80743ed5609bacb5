#!/usr/bin/env python3
"""Stand-in for the app's server of api/mellefen/ (the real one cannot be had): stores the clicks and
joins it is sent and counts them. Python 3 stdlib only, listens on 127.0.0.1.

Run: python3 stubs/server/server.py [port] [data.json]   (port 8765 by default; data in memory
unless a file is given, then read from it at start and written after each change)
"""
import datetime, json, os, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PREFIX = "/api/mellefen/"
JOIN_WINDOW = 12 * 3600
QUESTIONS = [
    "Кто сегодня запомнит больше всех слов?",
    "С кем ты бы прошёл курс ещё раз?",
    "Кто занимается чаще всех?",
    "Кто лучше всех запоминает числа?",
]

data_file = sys.argv[2] if len(sys.argv) > 2 else None
store = {"clicks": [], "joins": []}
if data_file and os.path.exists(data_file):
    with open(data_file, encoding="utf-8") as f:
        store = json.load(f)
lock = threading.Lock()


def add(kind, row):
    with lock:
        store[kind].append(row)
        if data_file:
            with open(data_file, "w", encoding="utf-8") as f:
                json.dump(store, f, ensure_ascii=False)


def count_joined():
    since = time.time() - JOIN_WINDOW
    return str(len({j["user_id"] for j in store["joins"] if j["time"] >= since}))


def tbh(caller):
    known = {r["user_id"] for r in store["clicks"] + store["joins"]} - {caller}
    users = [{"user_uuid": u, "user_name": "Участник " + u[:4].upper(),
              "user_score": str(sum(j["user_id"] == u for j in store["joins"]))} for u in known]
    users.sort(key=lambda u: (-int(u["user_score"]), u["user_uuid"]))
    question = QUESTIONS[datetime.date.today().toordinal() % len(QUESTIONS)]
    return {"tbh_question": question, "users": users}


class Handler(BaseHTTPRequestHandler):
    def answer(self, obj):
        data = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path.split("?")[0] == PREFIX + "getcountuserstogether.php":
            return self.answer({"count_users": count_joined()})
        self.send_error(404)

    def do_POST(self):
        path = self.path.split("?")[0][len(PREFIX):]
        key = "user_uuid" if path == "tbh/get_tbh.php" else "user_id"
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            body = None
        if path not in ("create.php", "jointogether.php", "tbh/get_tbh.php"):
            return self.send_error(404)
        if not isinstance(body, dict) or not isinstance(body.get(key), str) or not body[key]:
            return self.send_error(400, "JSON body with %s expected" % key)
        if path == "create.php":
            add("clicks", {"user_id": body[key], "time": time.time()})
            return self.answer({"count_users": str(len({c["user_id"] for c in store["clicks"]}))})
        if path == "jointogether.php":
            add("joins", {"user_id": body[key], "user_dt": body.get("user_dt"), "time": time.time()})
            return self.answer({"count_users": count_joined()})
        self.answer(tbh(body[key]))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
