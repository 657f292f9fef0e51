#!/usr/bin/env bash
# Builds the C stand-ins under stubs/native into target/native, loaded by System.loadLibrary in tests.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/native
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for src in stubs/native/*.c; do
    [ -f "$src" ] || continue
    gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
        -o "target/native/lib$(basename "$src" .c).so" "$src"
done
